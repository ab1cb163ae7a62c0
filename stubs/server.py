#!/usr/bin/env python3
"""Stand-in for the avatar server, which can't be had here.

Serves every call of com.us.avatar.util.HttpHelp from a JSON data file, on 127.0.0.1:
  /types                      the categories with sub-categories and cover images
  /hot?page=N                 all avatars, most downloaded first
  /list?page=N&type=ID&sub=S  one category, and one sub-category unless S is empty
  /search?key=K&page=N        avatars whose titles hold K
  /click?id=ID /download?id=ID  count a view or a download; later answers show the counts
  /img/NAME                   the images, plain placeholders from stubs/img
Pages hold PAGE_SIZE avatars: {"page": N, "list": [...]}.
Usage: python3 stubs/server.py [data.json] [port]
"""
import json
import os
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PAGE_SIZE = 8
HERE = os.path.dirname(os.path.abspath(__file__))
data_file = sys.argv[1] if len(sys.argv) > 1 else os.path.join(HERE, 'data.json')
port = int(sys.argv[2]) if len(sys.argv) > 2 else 8765
with open(data_file, encoding='utf-8') as f:
    data = json.load(f)
types = {t['id']: t for t in data['types']}
avatars = {a['id']: dict(a, clickCount=a.get('clickCount', 0)) for a in data['avatars']}
lock = threading.Lock()


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        base = 'http://%s/img/' % self.headers.get('Host', '127.0.0.1:%d' % port)
        if url.path.startswith('/img/'):
            return self.image(os.path.basename(url.path))
        with lock:
            if url.path == '/types':
                return self.send([dict(id=t['id'], title=t['title'], url=base + t['cover'],
                                       subTypes=t['subTypes']) for t in types.values()])
            if url.path in ('/click', '/download'):
                a = avatars.get(int(q.get('id', 0)))
                if a is None:
                    return self.send({'error': 'no such avatar'}, 404)
                a['clickCount' if url.path == '/click' else 'downloadCount'] += 1
                return self.send({'id': a['id'], 'clickCount': a['clickCount'],
                                  'downloadCount': a['downloadCount']})
            found = sorted(avatars.values(), key=lambda a: a['id'])
            if url.path == '/hot':
                found.sort(key=lambda a: -a['downloadCount'])
            elif url.path == '/list':
                found = [a for a in found if a['type'] == int(q.get('type', 0))
                         and q.get('sub', '') in ('', a['sub'])]
            elif url.path == '/search':
                found = [a for a in found if q.get('key', '') in a['title']]
            else:
                return self.send({'error': 'not found'}, 404)
            page = max(int(q.get('page', 1)), 1)
            self.send({'page': page, 'list': [
                dict(id=a['id'], title=a['title'], burl=base + a['image'], sub=a['sub'],
                     type=types[a['type']]['title'], downloadCount=a['downloadCount'],
                     clickCount=a['clickCount'])
                for a in found[(page - 1) * PAGE_SIZE:page * PAGE_SIZE]]})

    def image(self, name):
        path = os.path.join(HERE, 'img', name)
        if not os.path.isfile(path):
            return self.send({'error': 'no such image'}, 404)
        with open(path, 'rb') as f:
            self.reply(f.read(), 'image/png', 200)

    def send(self, obj, status=200):
        self.reply(json.dumps(obj).encode('ascii'), 'application/json', status)

    def reply(self, body, content_type, status):
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    print('avatar server stand-in on 127.0.0.1:%d with %s' % (port, data_file), flush=True)
    ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
